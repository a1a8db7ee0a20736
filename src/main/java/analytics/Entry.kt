/*
 * Empty value type stored under int keys in a Table's SparseArray.
 */
package analytics

class Entry
