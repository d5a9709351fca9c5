/*
 * Holds one ActionItem, assigned directly by package code.
 */
package unnamed;

final class ListItem {
    ActionItem action;
}
