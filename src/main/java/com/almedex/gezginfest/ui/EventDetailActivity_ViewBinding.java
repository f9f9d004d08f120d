/*
 * Looks up every view the event detail screen needs under a root view and stores each one in a
 * field of the activity, throwing at once if a required id is absent. Five of those views also get
 * click listeners that forward to methods on the activity. Each of these five views is kept in a
 * field of this binder so unbind can detach its listener later. The constructor does all the
 * wiring in one pass. unbind reverses it by nulling the activity's fields and clearing the five
 * listeners, and it can succeed only once.
 */
package com.almedex.gezginfest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.InfoView;
import com.almedex.gezginfest.widget.TImageView;

public class EventDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private EventDetailActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove each listener. The description
     * text, favorite button, more button, order container and back button map to these five fields
     * in the order declared.
     */
    private View view2131296744;

    private View view2131296412;

    private View view2131296747;

    private View view2131296562;

    private View view2131296482;

    @UiThread
    public EventDetailActivity_ViewBinding(EventDetailActivity target) {
        // Binds against the window's decor view, so each id is searched in the whole window
        // content. The activity must already have its content view set, or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
        this.target = target;

        // Reused for each of the five clickable views. Each is found untyped first, so the same
        // reference can be cast into the activity field, saved for unbind and given a listener.
        View view;
        target.ivEventBackground = Utils.findRequiredViewAsType(source, R.id.ivEventBackground, "field 'ivEventBackground'", TImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.infoViewDetailActivity = Utils.findRequiredViewAsType(source, R.id.infoViewDetailActivity, "field 'infoViewDetailActivity'", InfoView.class);
        target.tvEventDetailHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvEventDetailHeaderTitle, "field 'tvEventDetailHeaderTitle'", TextView.class);
        target.tvEventDetailDateInfo = Utils.findRequiredViewAsType(source, R.id.tvEventDetailDateInfo, "field 'tvEventDetailDateInfo'", TextView.class);
        target.tvEventDetailDoorsOpen = Utils.findRequiredViewAsType(source, R.id.tvEventDetailDoorsOpen, "field 'tvEventDetailDoorsOpen'", TextView.class);
        // The description text and the more button both call onClickMoreInfo, so a tap on either
        // runs the same handler.
        view = Utils.findRequiredView(source, R.id.tvEventDetailDescription, "field 'tvEventDetailDescription' and method 'onClickMoreInfo'");
        target.tvEventDetailDescription = Utils.castView(view, R.id.tvEventDetailDescription, "field 'tvEventDetailDescription'", TextView.class);
        view2131296744 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with the previous one, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMoreInfo();
            }
        });
        target.tvEventDetailType = Utils.findRequiredViewAsType(source, R.id.tvEventDetailType, "field 'tvEventDetailType'", TextView.class);
        target.tvEventDetailType2 = Utils.findRequiredViewAsType(source, R.id.tvEventDetailType2, "field 'tvEventDetailType2'", TextView.class);
        target.flEventDetailYoutube = Utils.findRequiredViewAsType(source, R.id.flEventDetailYoutube, "field 'flEventDetailYoutube'", FrameLayout.class);
        target.llTicketsContainer = Utils.findRequiredViewAsType(source, R.id.llTicketsContainer, "field 'llTicketsContainer'", LinearLayout.class);
        target.eventTypeContainer = Utils.findRequiredViewAsType(source, R.id.eventTypeContainer, "field 'eventTypeContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.eventFavoriteButton, "field 'eventFavoriteButton' and method 'favoriteAction'");
        target.eventFavoriteButton = Utils.castView(view, R.id.eventFavoriteButton, "field 'eventFavoriteButton'", ImageView.class);
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.favoriteAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEventDetailMoreBtn, "field 'tvEventDetailMoreBtn' and method 'onClickMoreInfo'");
        target.tvEventDetailMoreBtn = Utils.castView(view, R.id.tvEventDetailMoreBtn, "field 'tvEventDetailMoreBtn'", TextView.class);
        view2131296747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMoreInfo();
            }
        });
        target.openHourTitle = Utils.findRequiredViewAsType(source, R.id.openHourTitle, "field 'openHourTitle'", TextView.class);
        target.ticketsTitle = Utils.findRequiredViewAsType(source, R.id.ticketsTitle, "field 'ticketsTitle'", TextView.class);
        target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", TextView.class);
        target.orderDataContainer = Utils.findRequiredViewAsType(source, R.id.orderDataContainer, "field 'orderDataContainer'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.orderContainer, "field 'orderContainer' and method 'onViewClicked'");
        target.orderContainer = Utils.castView(view, R.id.orderContainer, "field 'orderContainer'", ConstraintLayout.class);
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ticketSellNotActiveContainer = Utils.findRequiredViewAsType(source, R.id.ticketSellNotActiveContainer, "field 'ticketSellNotActiveContainer'", ConstraintLayout.class);
        // The back button is wired only for clicks and has no activity field. That is why unbind
        // nulls no field for it but still clears its listener.
        view = Utils.findRequiredView(source, R.id.ivEventDetailBack, "method 'onBackPressedEmptyBackStack'");
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressedEmptyBackStack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventDetailActivity target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound view tree. Any activity code that reads
        // these fields after unbind gets null.
        target.ivEventBackground = null;
        target.toolbar = null;
        target.collapsing = null;
        target.appbar = null;
        target.infoViewDetailActivity = null;
        target.tvEventDetailHeaderTitle = null;
        target.tvEventDetailDateInfo = null;
        target.tvEventDetailDoorsOpen = null;
        target.tvEventDetailDescription = null;
        target.tvEventDetailType = null;
        target.tvEventDetailType2 = null;
        target.flEventDetailYoutube = null;
        target.llTicketsContainer = null;
        target.eventTypeContainer = null;
        target.eventFavoriteButton = null;
        target.tvEventDetailMoreBtn = null;
        target.openHourTitle = null;
        target.ticketsTitle = null;
        target.orderTotal = null;
        target.orderDataContainer = null;
        target.progressBar = null;
        target.orderContainer = null;
        target.ticketSellNotActiveContainer = null;

        // Each anonymous listener captured the activity. Removing the listeners stops these views
        // from calling into the activity or keeping it reachable after unbind.
        view2131296744.setOnClickListener(null);
        view2131296744 = null;
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
    }
}
