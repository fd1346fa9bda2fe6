/*
 * Plain holder for a stream's code, name and description; toString joins them as
 * code,name,description.
 */
package app.player2;

public class StreamDescriptor {
    public int code;
    public String description;
    public String name;

    @Override
    public String toString() {
        return code + "," + name + "," + description;
    }
}
