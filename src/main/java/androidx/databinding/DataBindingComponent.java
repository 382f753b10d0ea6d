package androidx.databinding;

/**
 * The app's binding component: the build writes it beside the binding classes, with a getter for each
 * class of instance binding adapters. The app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
