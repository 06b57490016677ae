/*
 * Pairs a mutable string label with an int index.
 */
package app.game;

public class TaggedIndex {
	
	public String label;
	public int index;
	
	public TaggedIndex(String label, int index) {
		this.label = label;
		this.index = index;
	}
}
