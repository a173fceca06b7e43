package com.seldenor.common

/** Request types of the view models' and the node server's requests. */
class RequestTypeNew {
    companion object {
        /**
         * Keep the values distinct: the error callback reports which request failed by this number
         * alone.
         */
        val NODE_ALL_MATCHES = 1500
        val REQUEST_UPDATE = 1501
        val SELECTCONTACTFILTER = 1502
        val UPDATECONTACTFILTER = 1503
        val SUBCASTE_GOTHRA_LOAD = 1504
        val CITY_LOAD = 1505
        val DAILY_YETTOVIEW = 1506
        val GRANT_PHOTO_ACCESS = 1507
        val DAILY6_NO = 1508
        val SHORTLIST_PROFILE = 1509
    }
}
