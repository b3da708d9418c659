/*
 * Stand-in for badgeview (q.rorbin.badgeview, not served by any registry): the type of a badge on a
 * view; the app only declares fields of it and calls none of its members.
 */
package q.rorbin.badgeview;

public interface Badge {
}
