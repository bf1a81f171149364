package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;
import java.net.URL;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

public final class GlideRequestBuilder extends RequestBuilder {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager2, Class cls, Context context) {
        super(glide, requestManager2, cls, context);
    }

    @Override
    public final BaseOptions C(Option option, Object value) {
        // Pattern used by the overrides below: call the parent, then cast the returned builder to
        // GlideRequestBuilder. If the parent ever returned a builder of another class, the cast
        // would throw ClassCastException instead of returning.
        return (GlideRequestBuilder) super.C(option, value);
    }

    @Override
    public final BaseOptions D(CacheKey cacheKey) {
        return (GlideRequestBuilder) super.D(cacheKey);
    }

    @Override
    public final BaseOptions E(float f2) {
        return (GlideRequestBuilder) super.E(f2);
    }

    @Override
    public final BaseOptions F(boolean z2) {
        return (GlideRequestBuilder) super.F(z2);
    }

    @Override
    public final BaseOptions G(Resources.Theme theme) {
        return (GlideRequestBuilder) super.G(theme);
    }

    @Override
    public final BaseOptions I(RequestListener requestListener) {
        return (GlideRequestBuilder) J(requestListener, true);
    }

    @Override
    public final BaseOptions L(RequestListener[] requestListenerArr) {
        return (GlideRequestBuilder) super.L(requestListenerArr);
    }

    @Override
    public final BaseOptions M() {
        return (GlideRequestBuilder) super.M();
    }

    @Override
    public final RequestBuilder N(RequestListener imageLoadListener2) {
        return (GlideRequestBuilder) super.N(imageLoadListener2);
    }

    @Override
    public final RequestBuilder O_2(BaseOptions baseOptions) {
        return (GlideRequestBuilder) super.O_2(baseOptions);
    }

    @Override
    public final RequestBuilder R_3() {
        return (GlideRequestBuilder) super.R_3();
    }

    @Override
    public final RequestBuilder W(RequestListener imageLoadListener2) {
        return (GlideRequestBuilder) super.W(imageLoadListener2);
    }

    @Override
    public final RequestBuilder X(Bitmap bitmap) {
        return (GlideRequestBuilder) super.X(bitmap);
    }

    @Override
    public final RequestBuilder Y(Drawable drawable) {
        return (GlideRequestBuilder) super.Y(drawable);
    }

    @Override
    public final RequestBuilder Z(Uri uri) {
        return (GlideRequestBuilder) super.Z(uri);
    }

    @Override
    public final BaseOptions a(BaseOptions baseOptions) {
        // a does not call super.a. It routes to the parent's O_2, so a and O_2 on this class
        // behave the same for the same options.
        return (GlideRequestBuilder) super.O_2(baseOptions);
    }

    @Override
    public final RequestBuilder a0(File file) {
        // The File, Object, String and URL overloads (a0, c0, d0, e0) all go through the single g0
        // method. By contrast, b0 and f0 call their own parent overloads.
        return (GlideRequestBuilder) g0(file);
    }

    @Override
    public final RequestBuilder b0(Integer num) {
        return (GlideRequestBuilder) super.b0(num);
    }

    @Override
    public final BaseOptions c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public final RequestBuilder c0(Object obj) {
        return (GlideRequestBuilder) g0(obj);
    }

    @Override
    public final Object clone() {
        // clone returns the parent's R_3 result rather than using Object.clone, so copying follows
        // R_3; d_4 below does the same.
        return (GlideRequestBuilder) super.R_3();
    }

    @Override
    public final BaseOptions d_4() {
        return (GlideRequestBuilder) super.R_3();
    }

    @Override
    public final RequestBuilder d0(String str) {
        return (GlideRequestBuilder) g0(str);
    }

    @Override
    public final BaseOptions e(Class cls) {
        return (GlideRequestBuilder) super.e(cls);
    }

    @Override
    public final RequestBuilder e0(URL url) {
        return (GlideRequestBuilder) g0(url);
    }

    @Override
    public final BaseOptions f(Source3 source3) {
        return (GlideRequestBuilder) super.f(source3);
    }

    @Override
    public final RequestBuilder f0(byte[] bytes) {
        return (GlideRequestBuilder) super.f0(bytes);
    }

    @Override
    public final BaseOptions g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public final BaseOptions h(DownsampleStrategy downsampleStrategy) {
        // Hands the strategy to this class's C under the DownsampleOptions.STRATEGY key instead of
        // calling super.h. It therefore passes through the C override and its cast.
        return (GlideRequestBuilder) C(DownsampleOptions.STRATEGY, downsampleStrategy);
    }

    @Override
    public final BaseOptions i(int i2) {
        return (GlideRequestBuilder) super.i(i2);
    }

    @Override
    public final BaseOptions j(Drawable drawable) {
        return (GlideRequestBuilder) super.j(drawable);
    }

    @Override
    public final RequestBuilder j0(float f2) {
        return (GlideRequestBuilder) super.j0(f2);
    }

    @Override
    public final BaseOptions k(int i2) {
        return (GlideRequestBuilder) super.k(i2);
    }

    @Override
    public final RequestBuilder k0(RequestBuilder requestBuilder) {
        return (GlideRequestBuilder) super.k0(requestBuilder);
    }

    @Override
    public final BaseOptions l(Drawable drawable) {
        return (GlideRequestBuilder) super.l(drawable);
    }

    @Override
    public final RequestBuilder l0(TransitionOptions transitionOption) {
        return (GlideRequestBuilder) super.l0(transitionOption);
    }

    @Override
    public final BaseOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final BaseOptions n(DecodeFormat decodeFormatOption) {
        return (GlideRequestBuilder) super.n(decodeFormatOption);
    }

    @Override
    public final BaseOptions q() {
        // Sets the inherited locked flag and returns this without calling super.q, so nothing
        // beyond that flag changes here.
        locked = true;
        return this;
    }

    @Override
    public final BaseOptions r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public final BaseOptions s() {
        return (GlideRequestBuilder) super.s();
    }

    @Override
    public final BaseOptions t() {
        return (GlideRequestBuilder) super.t();
    }

    @Override
    public final BaseOptions v(int i2, int i3) {
        return (GlideRequestBuilder) super.v(i2, i3);
    }

    @Override
    public final BaseOptions w(int i2) {
        return (GlideRequestBuilder) super.w(i2);
    }

    @Override
    public final BaseOptions x(Drawable drawable) {
        return (GlideRequestBuilder) super.x(drawable);
    }

    @Override
    public final BaseOptions y(Priority priority) {
        return (GlideRequestBuilder) super.y(priority);
    }
}
