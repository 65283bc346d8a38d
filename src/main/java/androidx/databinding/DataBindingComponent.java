package androidx.databinding;

/**
 * The component interface the data binding compiler writes for each app. It has a getter for every
 * class holding instance @BindingAdapter methods; this app's only adapter
 * (app.ui.binding.RankBindings.bindRank) is static, so the interface is empty.
 */
public interface DataBindingComponent {
}
