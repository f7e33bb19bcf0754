/*
 * Inflates the detailed match header layout into this view, then binds its child views into the
 * inherited fields. Because inflate with this as root returns this view, the binding searches the
 * header's own subtree. The stored Unbinder is what unbind releases.
 */
package co.normetec.swips.details.match.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.normetec.swips.R;

public class MatchHeaderViewFull extends MatchHeaderView {

    Unbinder unbinder;


    public MatchHeaderViewFull(Context context, AttributeSet attrs) {
        super(context, attrs);

        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_detailed_match_header, this);
        unbinder = ButterKnife.bind(v, this);

    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

}
