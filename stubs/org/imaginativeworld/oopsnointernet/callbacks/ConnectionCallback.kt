// Part of the small working replacement for the Oops! No Internet dialog library (no registry
// serves it): told after each connectivity check whether a connection is active.
package org.imaginativeworld.oopsnointernet.callbacks

interface ConnectionCallback {
    fun hasActiveConnection(hasActiveConnection: Boolean)
}
