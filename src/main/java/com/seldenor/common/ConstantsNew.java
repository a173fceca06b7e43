// Temporary Java form, replaced by the Kotlin class ConstantsNew at merge.
package com.seldenor.common;

public class ConstantsNew {

	public static final Companion Companion = new Companion();

	public static final class Companion {

		private String REQMATRIID = "";

		public String getREQMATRIID() {
			return REQMATRIID;
		}

		public void setREQMATRIID(String REQMATRIID) {
			this.REQMATRIID = REQMATRIID;
		}
	}
}
