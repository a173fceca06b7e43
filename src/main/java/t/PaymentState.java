package t;

/** The payment state that the payment screens read: the package, the country, the gateways on (1) or off. */
public class PaymentState {
	/** 1 when the Razorpay UPI payment is on. */
	public static int razorpayUpi;
	/** The package id. */
	public static int packageId;
	/** The country code. */
	public static String countryCode;
	/** The package's currency. */
	public static String currency;
	/** The payment helpline's phone number. */
	public static String helplinePhone;
	/** The gateway and card kinds on (1) or off, as the dashboard reply's CITRUSPAY gives them. */
	public static int gatewayStatus, debitCardStatus, creditCardStatus, netBankingStatus, creditMasterCard, creditVisaCard,
			creditMaestroCard, creditAmexCard, creditDiscoverCard, debitMasterCard, debitVisaCard, debitMaestroCard, debitAmexCard,
			debitDiscoverCard, juspayCreditCardStatus, juspayDebitCardStatus;
	/** The Gamooga chat's tag and priority. */
	public static String gamoogaTag, gamoogaPriority;

	/** The GST note shown with package prices. */
	public static String gstContent;
}
