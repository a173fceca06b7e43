package com.seldenor.common

import com.seldenor.AppState

/** Values the newer screens share. */
class ConstantsNew {
    companion object {
        /** The matri id a request is made for, sent as PID when set. */
        var REQMATRIID: String = ""

        /**
         * Read from AppState on each access and never cached here, so it may be null.
         */
        val memberMatriId: String?
            get() = AppState.getInstance().memberMatriID

        fun isNetworkAvailable(): Boolean = Config.getInstance().isNetworkAvailable()
    }
}
