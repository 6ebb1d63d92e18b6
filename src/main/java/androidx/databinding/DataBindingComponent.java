package androidx.databinding;

// Generated for this app by data binding: the component type its bindings take. The layouts
// declare no binding adapters, so it has no members.
public interface DataBindingComponent {
}
