package co.normetec.swips.setting.search;

/**
 * Interface that should be added when a class inherits from RecyclerView.Adapter.
 * So that onScrolled() in RecyclerView can make use of the Adapter.
 *
 * DO NOT TOUCH
 */



public interface GetItemInt {

   /**
    * AdCountListener checks the returned item for NativeAdPlaceHolder.
    */
   public Object getItem(int itemIndex);

   public int getItemCount();

}
