package s;

/** Reply of request 1383 (generatePayTMChecksum): the payment order of a package. */
public class PaymentOrderResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	public String ERRMESSAGE;
	public String CURRENCY;
	public String ORDER_ID;
	/**
	 * The amount is a String, so it passes on exactly as the server wrote it.
	 */
	public String TXN_AMOUNT;
}
