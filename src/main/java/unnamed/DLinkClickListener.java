package unnamed;

import android.view.View;

/**
 * Launches the action of the given action button when tapped.
 */
final class DLinkClickListener implements View.OnClickListener {
	 private PersonDetailBinder owner;
     private ActionButton item;

     DLinkClickListener(PersonDetailBinder personbinder, ActionButton cactionbutton)
     {
         owner = personbinder;
         item = cactionbutton;
     }

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(owner.activity, item.action,null); 
	}
}
