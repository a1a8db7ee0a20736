/*
 * Empty type passed to release calls; it carries no data.
 */
package completion

class Request
