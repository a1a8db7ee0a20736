/*
 * Empty type passed together with a Table when building a SwitchDelegate.
 */
package player

class Options
