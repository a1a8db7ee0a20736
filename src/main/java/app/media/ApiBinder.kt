/*
 * Holds an API object of any type; the tests bind a HostApi.
 */
package app.media

class ApiBinder(val api: Any)
