package oc;

/**
 * An empty interface made for marking purpose.
 */
public interface Label {

	
}
