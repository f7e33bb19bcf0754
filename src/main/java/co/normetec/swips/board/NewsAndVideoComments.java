/*
 * Screen that only runs the base activity's creation and sets no layout of its own.
 */
package co.normetec.swips.board;

import android.os.Bundle;

import co.normetec.swips.BaseActivity;

public class NewsAndVideoComments extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
