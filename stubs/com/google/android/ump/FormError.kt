// Stand-in for the User Messaging Platform consent SDK (no registry serves it): the error an info
// update or a form load reports. There is no consent server here, so both always fail.
package com.google.android.ump

/**
 * Unlike the SDK's FormError, this one has no error code.
 */
class FormError(val message: String)
