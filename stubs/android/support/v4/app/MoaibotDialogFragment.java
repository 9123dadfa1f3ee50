// Stand-in for the maker's addition to the support library (support-v4 r7 supplies the rest):
// a DialogFragment that can be shown after the activity saved its state.
package android.support.v4.app;

public class MoaibotDialogFragment extends DialogFragment {

	/**
	 * Adds this dialog to the manager; with allowStateLoss the transaction is committed even
	 * after the activity saved its state.
	 */
	public void show(FragmentManager manager, String tag, boolean allowStateLoss) {
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		if (allowStateLoss) {
			ft.commitAllowingStateLoss();
		} else {
			ft.commit();
		}
	}
}
