/*
 * Click handler that launches a PersonItemList's action through ActionLauncher, using the owning
 * binder's activity as context and no extra argument.
 */
package unnamed;

import android.view.View;

final class BLinkClickListener implements View.OnClickListener {
	 private PersonDetailBinder owner;
     private PersonItemList item;

     BLinkClickListener(PersonDetailBinder personbinder, PersonItemList cpersonitemlist)
     {
         owner = personbinder;
         item = cpersonitemlist;
     }

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(owner.activity, item.action,null); 
	}
}
