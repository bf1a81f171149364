/*
 * One class implements several key and state handling interfaces. The kind fixed at construction
 * picks which imported helper each method forwards to. Each method switches on kind with a few
 * explicit cases and a default, so any unmatched kind goes to the default helper. Kind numbers
 * fall into blocks per helper. For example, of1 handles request serialization at kind 3, state
 * parsing at 4, key serialization at 5 and key parsing at 6.
 */
package unnamed;

import ads_mobile_sdk.ff1;
import ads_mobile_sdk.gb;
import ads_mobile_sdk.ha;
import ads_mobile_sdk.ip2;
import ads_mobile_sdk.kf1;
import ads_mobile_sdk.l9;
import ads_mobile_sdk.lb;
import ads_mobile_sdk.lh0;
import ads_mobile_sdk.lo2;
import ads_mobile_sdk.na;
import ads_mobile_sdk.nf1;
import ads_mobile_sdk.np;
import ads_mobile_sdk.np2;
import ads_mobile_sdk.of1;
import ads_mobile_sdk.ph3;
import ads_mobile_sdk.pp2;
import ads_mobile_sdk.qa;
import ads_mobile_sdk.qb;
import ads_mobile_sdk.qe1;
import ads_mobile_sdk.qo2;
import ads_mobile_sdk.qp;
import ads_mobile_sdk.rb;
import ads_mobile_sdk.sh3;
import ads_mobile_sdk.so2;
import ads_mobile_sdk.sp2;
import ads_mobile_sdk.uc2;
import ads_mobile_sdk.vc2;
import ads_mobile_sdk.vo2;
import ads_mobile_sdk.ws2;

import java.security.GeneralSecurityException;

public final class TypedFactory implements Consumer0,
   KeyParser,
   KeyDeriver,
   KeyFactory,
   KeyChecker,
   CipherFactory,
   ValueHandler {
	public final int kind;

	public TypedFactory(int i) {
		this.kind = i;
	}

	/**
	 * Owner, scope and config are ignored, and only the kind is kept.
	 */
	public TypedFactory(HolderOwner owner, HolderScope scope, HolderConfig config, int i) {
		this.kind = i;
	}

	@Override
	public vc2 serializeRequest(KeyRequest keyRequest) throws GeneralSecurityException {
		int i = this.kind;
		switch (i) {
			case 3:
				return of1.a((nf1) keyRequest);
			case 7:
				return pp2.a((ip2) (Object) keyRequest);
			case 13:
				return qa.a((na) keyRequest);
			case 19:
				return rb.a((qb) keyRequest);
			default:
				return so2.a((lo2) (Object) keyRequest);
		}
	}

	@Override
	public Object createPrimitive(KeyObject keyObject) throws GeneralSecurityException {
		int i = this.kind;
		switch (i) {
			case 0:
				return lh0.a((l9) keyObject);
			case 2:
				return gb.a((lb) keyObject);
			case 17:
				return qe1.a((ff1) keyObject);
			case 18:
				return qp.a((np) keyObject);
			default:
				return sh3.a((ph3) keyObject);
		}
	}

	@Override
	public CheckableState parseState(SerializedData serializedKeyBase) throws GeneralSecurityException {
		int i = this.kind;
		// The cast to vc2 runs before the switch, so an input of another type fails for every
		// kind.
		vc2 serialized = (vc2) serializedKeyBase;
		switch (i) {
			case 4:
				return of1.a(serialized);
			case 8:
				return pp2.a(serialized);
			case 14:
				return qa.a(serialized);
			case 20:
				return rb.a(serialized);
			default:
				return so2.a(serialized);
		}
	}

	@Override
	public KeyObject parseKey(SerializedData serializedKeyBase, ws2 params) throws GeneralSecurityException {
		int i = this.kind;
		// The input must be a uc2 for every kind. pp2 and so2 each have two parse variants, chosen
		// by kind: 10 and 12 for pp2, and 27 and the default for so2.
		uc2 serializedKey = (uc2) serializedKeyBase;
		switch (i) {
			case 6:
				return of1.a(serializedKey, params);
			case 10:
				return pp2.b(serializedKey, params);
			case 12:
				return pp2.a(serializedKey, params);
			case 16:
				return qa.a(serializedKey, params);
			case 22:
				return rb.a(serializedKey, params);
			case 27:
				return so2.b(serializedKey, params);
			default:
				return so2.a(serializedKey, params);
		}
	}

	@Override
	public uc2 serializeKey(KeyObject keyObject, ws2 params) throws GeneralSecurityException {
		// Kinds 11 and 26 pick second variants for pp2 and so2, and the default casts to qo2.
		// These kinds mirror the parseKey variants in their blocks, 11 next to 12 and 26 next to
		// 27.
		int i = this.kind;
		switch (i) {
			case 5:
				return of1.a((kf1) keyObject, params);
			case 9:
				return pp2.a((sp2) keyObject, params);
			case 11:
				return pp2.a((np2) keyObject, params);
			case 15:
				return qa.a((ha) keyObject, params);
			case 21:
				return rb.a((lb) keyObject, params);
			case 26:
				return so2.a((vo2) keyObject, params);
			default:
				return so2.a((qo2) keyObject, params);
		}
	}

	@Override
	public void invoke(Object obj) {
		// Both branches do the same thing: getClass throws a NullPointerException on a null event
		// and otherwise has no effect.
		int i = this.kind;
		switch (i) {
			case 0:
				((ViewHolderEvent) obj).getClass();
				return;
			default:
				((ViewHolderEvent) obj).getClass();
				return;
		}
	}
}
