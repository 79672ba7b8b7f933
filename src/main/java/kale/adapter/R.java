package kale.adapter;

/**
 * Resource ids used by the kale adapter library.
 */
public final class R {
	public static final class id {
		public final static int tag_item = 2131755106;
		public final static int tag_item_type = 2131755107;
	}
}
