/*
 * Pairs a BaseModel subtype's class object with a file name, both overridable by subclasses.
 */
package com.zallario.fapi.copa.predictor.vo.utils

import com.zallario.fapi.copa.predictor.vo.model.BaseModel

open class RepoInfo<ObjectType : BaseModel> (
    open val objectClass: Class<ObjectType>,
    open val fileName: String
)
