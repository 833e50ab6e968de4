package com.zenvono.motherapp.module.teacher

/**
 * @ann 去提醒中间页请求参数体
 * yysid:appointmentid
 * userid:用户id
 * quesid:待提醒的问题id
 */
class GoWarnBody {

    /**
     * Each id defaults to 1, so an unassigned field still carries 1.
     */
    var yysid: Int = 1
    var userid: Int = 1
    var quesid: Int = 1

}
