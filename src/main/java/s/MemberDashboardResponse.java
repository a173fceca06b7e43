/*
 * Holds the dashboard reply as public fields named after the reply's keys, with nested classes for
 * the add-on package's currency, the gateway switches and the helpline number.
 */
package s;

/** Reply of request 1259 (memberdashboard): the member's package and payment options. */
public class MemberDashboardResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	public AddonPackageInfo ADDONPKGINFO;
	public int RAZORPAYUPI;
	public PaymentHelpline PAYMENTHELPLINE;
	public int REMOVALFLAG;
	public String MOBILENO;
	public String EMAILID;

	public static class AddonPackageInfo {
		public String PKGCURRENCY;
		public CitrusPay CITRUSPAY;
	}

	/** On/off (1/0) of each payment gateway and card kind. */
	public static class CitrusPay {
		public int CITRUSPAYGATEWAYSTATUS;
		public int CITRUSPAYDEBITCARDSTATUS;
		public int CITRUSPAYCREDITCARDSTATUS;
		public int CITRUSPAYNETBANKINGSTATUS;
		public int JUSPAYCREDITCARDSTATUS;
		public int JUSPAYDEBITCARDSTATUS;
		/**
		 * Each card kind carries its own switches for the same five card brands.
		 */
		public CardList CITRUSPAYCREDITCARDLIST;
		public CardList CITRUSPAYDEBITCARDLIST;
	}

	public static class CardList {
		public int MASTERCARDSTATUS;
		public int VISACARDSTATUS;
		public int MASTEROCARDSTATUS;
		public int AMEXCARDSTATUS;
		public int DISCOVERCARDSTATUS;
	}

	public static class PaymentHelpline {
		public String PHONENO1;
	}
}
