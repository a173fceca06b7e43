/*
 * Turns a request type and its values into form fields: the type picks a request name, and
 * Constants.constructApiUrlMap builds the map from that name and the values.
 */
package com.seldenor.model.api

import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import v.UrlParams

/** Builds the fields of a view model's request from its type and values. */
class UrlparserNew {

    fun getAPIParam(requestType: Int, params: Array<String>): Map<String, String> {
        // A type without a name here is sent under its number as text, so type 42 becomes the name
        // "42".
        val name = when (requestType) {
            RequestTypeNew.SELECTCONTACTFILTER -> "selectcontactfilter"
            RequestTypeNew.UPDATECONTACTFILTER -> "updatecontactfilter"
            RequestTypeNew.SUBCASTE_GOTHRA_LOAD -> "subcastegothraload"
            RequestTypeNew.CITY_LOAD -> "cityload"
            else -> requestType.toString()
        }
        return Constants.constructApiUrlMap(UrlParams().add(name, params))
    }
}
