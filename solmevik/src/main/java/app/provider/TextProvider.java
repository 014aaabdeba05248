/*
 * Supplies display text for an item by its position.
 */
package app.provider;

public interface TextProvider {
    String getText(int position);
}
