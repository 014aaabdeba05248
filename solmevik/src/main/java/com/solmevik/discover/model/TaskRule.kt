/*
 * Holds two rule strings, with base_rule nullable and special_rule not.
 */
package com.solmevik.discover.model

class TaskRule {

    var base_rule: String? = "" //基础分
    var special_rule: String = "" //超额分

}
