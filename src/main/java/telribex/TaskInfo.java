/*
 * Plain data record for one task entry: public fields, no behavior.
 */
package telribex;

public class TaskInfo {
	public String taskName;
	public String key;
	public String label;
	public int status;
	public int mode;
	public int priority;
	public String launchMode;
	public int position;
	public boolean selected;
	public String phoneName;
	public String extra;
}
