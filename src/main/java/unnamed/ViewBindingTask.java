/*
 * Multi-purpose Function0 whose behaviour is chosen by an int code. Codes 0 to 3 perform a side
 * effect through invokeAction and yield Unit; code 4 finds the Java generic supertype that matches
 * a Kotlin supertype; any other code parses a protobuf message from a byte stream. The three
 * Object fields are cast differently for each code, so the code and the objects passed in must
 * agree, or a ClassCastException follows.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hihonor.search.R;
import com.dorbebex.feed.noticeview.FeedNoticeView;
import com.dorbebex.feed.noticeview.NoticeView;
import com.dorbebex.feed.noticeview.SwipeRefreshNoticeView;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ViewBindingTask extends Lambda implements Function0 {
    /**
     * Picks the branch in both invoke and invokeAction; in invokeAction, 3 and any code above 2
     * fall to the swipe-refresh default.
     */
    public final int type;
    /**
     * Per code: a value holder, a notice view, a KotlinType or a Parser.
     */
    public final Object target;
    /**
     * Per code: the value to store, the view whose existing binding is reused, the class data
     * named in errors, or the input stream.
     */
    public final Object source;
    /**
     * Per code: the flag raised after storing, the Context used to inflate, the ReflectedClass
     * being inspected, or the deserialization context that supplies the extension registry.
     */
    public final Object extra;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        Object extra = this.extra;
        Object source = this.source;
        Object target = this.target;
        // Codes 0 to 3 all delegate to invokeAction, which switches on the same code again.
        switch (type) {
            case 0:
                invokeAction();
                return unit;
            case 1:
                invokeAction();
                return unit;
            case 2:
                invokeAction();
                return unit;
            case 3:
                invokeAction();
                return unit;
            case 4:
                {
                    // Only a class descriptor can map to a Java superclass or interface; any other
                    // classifier is rejected with an error.
                    ClassifierDescriptor descriptor = ((KotlinType) target).getConstructor().getDeclarationDescriptor();
                    if (!(descriptor instanceof ClassDescriptor)) {
                        throw new ReflectionInternalError("Supertype not a class: " + descriptor, 2);
                    }
                    // A class descriptor that yields no Java class is reported, with the source
                    // class in the message.
                    Class superClass = ReflectionUtil.toJavaClass((ClassDescriptor) descriptor);
                    if (superClass == null) {
                        throw new ReflectionInternalError("Unsupported superclass of " + (ClassDataHolder) source + ": " + descriptor, 2);
                    }
                    ReflectedClass reflectedClass = (ReflectedClass) extra;
                    // If getSuperclass equals the target, the supertype is the direct superclass,
                    // and getGenericSuperclass keeps its type arguments; otherwise the implemented
                    // interfaces are searched.
                    boolean isDirectSuperclass = Intrinsics.areEqual(reflectedClass.jClass.getSuperclass(), superClass);
                    Class jClass = reflectedClass.jClass;
                    Type genericSuperclass;
                    if (isDirectSuperclass) {
                        genericSuperclass = jClass.getGenericSuperclass();
                        Intrinsics.checkNotNull(genericSuperclass);
                    } else {
                        Class[] interfaces = jClass.getInterfaces();
                        // the matching generic interface sits at the same index as the raw one
                        int index = ArrayUtils.indexOf(interfaces, superClass);
                        // A negative index means the target is neither the superclass nor a
                        // directly implemented interface.
                        if (index < 0) {
                            throw new ReflectionInternalError("No superclass of " + (ClassDataHolder) source + " in Java reflection for " + descriptor, 2);
                        }
                        // E.g. for a class implementing Runnable and Comparable<Foo>, searching
                        // for Comparable gives index 1, and getGenericInterfaces()[1] is
                        // Comparable<Foo> with its type argument.
                        genericSuperclass = jClass.getGenericInterfaces()[index];
                        Intrinsics.checkNotNull(genericSuperclass);
                    }
                    return genericSuperclass;
                }
            default:
                {
                    // Parses one message from the stream, using the parser and the extension
                    // registry taken from the context's settings.
                    Parser parser = (Parser) target;
                    ByteArrayInputStream stream = (ByteArrayInputStream) source;
                    ExtensionRegistryLite registry = ((DeserializationSettings) ((DeserializationContext) extra).components.settings).extensionRegistry;
                    return ((BaseMessageParser) parser).parse(stream, registry);
                }
        }
    }

    public final void invokeAction() {
        int type = this.type;
        Object extra = this.extra;
        Object source = this.source;
        Object target = this.target;
        switch (type) {
            // Stores source in the holder, then sets the flag to true to record that the store
            // happened.
            case 0:
                ((ValueHolder) target).value = (HeldValue) source;
                ((BooleanHolder) extra).value = true;
                return;
            case 1:
                {
                    FeedNoticeView view = (FeedNoticeView) target;
                    // Reuses a binding already attached to source, if there is one.
                    FeedDeepWidgetNoticeBinding binding = (FeedDeepWidgetNoticeBinding) DataBindingUtil.getBinding((View) source);
                    if (binding == null) {
                        // Inflates with attachToRoot false, because addView below attaches the
                        // root; attaching it twice would throw.
                        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from((Context) extra),
                                R.layout.feed_deep_widget_notice_view, view, false);
                        binding = (FeedDeepWidgetNoticeBinding) inflated;
                    }
                    // The binding is set before its root is added and its buttons wired; every
                    // click listener is the view itself, so its onClick handles the close, action
                    // and settings buttons and taps on the whole view.
                    view.setBinding(binding);
                    view.addView(view.getBinding().getRoot());
                    view.getBinding().closeButton.setOnClickListener(view);
                    view.getBinding().actionButton.setOnClickListener(view);
                    view.getBinding().settingButton.setOnClickListener(view);
                    view.setOnClickListener(view);
                    return;
                }
            case 2:
                {
                    // Same steps as code 1 for the widget notice layout, without a settings
                    // button.
                    NoticeView view = (NoticeView) target;
                    FeedWidgetNoticeViewBinding binding = (FeedWidgetNoticeViewBinding) DataBindingUtil.getBinding((View) source);
                    if (binding == null) {
                        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from((Context) extra),
                                R.layout.feed_widget_notice_view, view, false);
                        binding = (FeedWidgetNoticeViewBinding) inflated;
                    }
                    view.setBinding(binding);
                    view.addView(view.getBinding().getRoot());
                    view.getBinding().closeButton.setOnClickListener(view);
                    view.getBinding().actionButton.setOnClickListener(view);
                    view.setOnClickListener(view);
                    return;
                }
            default:
                {
                    // Handles code 3 and any other code not matched above: a swipe-refresh notice
                    // is bound and attached, with no click listeners.
                    SwipeRefreshNoticeView view = (SwipeRefreshNoticeView) target;
                    FeedWidgetSwipeRefreshNoticeBinding binding = (FeedWidgetSwipeRefreshNoticeBinding) DataBindingUtil.getBinding((View) source);
                    if (binding == null) {
                        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from((Context) extra),
                                R.layout.feed_widget_swipe_refresh_notice, view, false);
                        binding = (FeedWidgetSwipeRefreshNoticeBinding) inflated;
                    }
                    view.setBinding(binding);
                    view.addView(view.getBinding().getRoot());
                    return;
                }
        }
    }

    public ViewBindingTask(int type, Object target, Object source, Object extra) {
        // Arity 0, matching Function0.
        super(0);
        this.type = type;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }
}
