/*
 * Holds a single string path, empty until a caller sets it.
 */
package com.zenvono.motherapp.module.ask

class AskImgBody {
    var path: String = ""
}
