package s;

/** Reply of the astro match prefill (request 1286). */
public class AstroFormResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	public AstroEditOptions ASTROEDITOPTIONS;

	/** The stored form choices, as spinner positions. */
	public static class AstroEditOptions {
		/**
		 * The values are positions, so reordering a spinner's options changes which choice is
		 * restored.
		 */
		public int REPORTTYPE;
		public int REPORTLANG;
		public int REPORTCHART;
		public int METHOD;
		public int KUJADOSHA;
		public int PAPASAMYA;
		public int DASASANDHI;
	}
}
