package com.seldenor.model.api

import retrofit2.Response

/** A reply as the view models hand it to their observers. */
class CommonResult(val requestType: Int, val response: Response<*>, val apiurl: String, val status: Int = 1, val msg: String = "")
