/*
 * Paging parameters only: limit defaults to 10 and page to 1.
 */
package com.zenvono.motherapp.module.jifen

class JiFenBody {
    var limit: Int = 10
    var page: Int = 1
}
