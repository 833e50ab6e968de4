/*
 * Open class with no members beyond an empty companion object.
 */
package com.cynolia.widget.base.holder

open class SingletonHolder {

    companion object

}
