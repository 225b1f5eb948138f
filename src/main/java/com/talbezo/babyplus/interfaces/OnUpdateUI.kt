/*
 * Callback that passes one integer count to its implementer.
 */
package com.talbezo.babyplus.interfaces

interface OnUpdateUI {
    fun updateUI(count: Int)
}
