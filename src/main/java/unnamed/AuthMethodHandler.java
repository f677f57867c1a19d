/*
 * Routes calls about the currently signed-in user from a Flutter channel to Firebase Auth, with
 * one handler instance per call kind chosen by caseId. Every branch unpacks a List whose first
 * element is an AuthArgs, looks up the FirebaseAuth for that app name, passes the tenant id on
 * when one is present, and then reads the current user. Problems found up front, such as no
 * signed-in user or an unusable credential, are replied at once as a FailureResult inside a
 * ReplyEnvelope. Otherwise a task is started, and a completion handler attached to it sends the
 * reply later. The two provider-flow branches also need the delegate to be an AuthActivityDelegate
 * that holds a live Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.List;
import java.util.Map;

/**
 * Keeps no state apart from its two final fields, so one instance can serve every call of its kind
 * and nothing carries over between calls.
 */
public final class AuthMethodHandler implements ReplyHandler {
	/**
	 * Selects the branch in dispatch: 0 to 12 each have a case, and any other value, such as 13 or
	 * a negative, falls to the default credential branch.
	 */
	public final int caseId;
	/**
	 * Only cases 12 and 0 read this, casting it to AuthActivityDelegate; every other case ignores
	 * it.
	 */
	public final AuthDelegate delegate;

	public AuthMethodHandler(AuthDelegate delegate, int caseId) {
		this.caseId = caseId;
		this.delegate = delegate;
	}

	// Handles one channel call for the app's current user; caseId selects the call.
	@Override
	public final void dispatch(Object message, Reply reply) {
		// Declared outside the switch so the profile branch can test it after an optional parse;
		// it stays null unless a non-null photo URL was given.
		Uri photoUri = null;
		AuthDelegate authDelegate = this.delegate;
		switch (this.caseId) {
		// Checks the user before the credential, so a malformed credential with nobody signed in
		// is reported as NO_CURRENT_USER, not INVALID_CREDENTIAL.
		default: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			Map credentialMap = (Map) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 0);
			// Each branch resolves the auth instance from the app name in the request's AuthArgs,
			// and setTenantId is called with the tenant id only when one was supplied.
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			// The credential map is parsed before the user check, but a null parse result only
			// matters once a user exists.
			Credential credential = CredentialParser.parse(credentialMap);
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				result.send(new ReplyEnvelope(failure));
			} else if (credential == null) {
				AuthException error = new AuthException("INVALID_CREDENTIAL",
						"The supplied auth credential is malformed, has expired or is not currently supported.",
						null);
				FailureResult failure = new FailureResult(error);
				result.send(new ReplyEnvelope(failure));
			} else {
				// The task runs on the FirebaseAuth for the user's own app name rather than the
				// instance looked up from the request, and the reply is sent when it completes.
				FirebaseAuth.getInstance(FirebaseAppRef.forName(user.appName)).reauthenticate(user, credential)
						.addOnCompleteListener(new TaskCompletionHandler(5, result));
			}
			return;
		}
		// Starts the provider link flow in a separate activity; the delegate's activity field is
		// cast to Activity and used as the launch context.
		case 12: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			IntentOptions options = (IntentOptions) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 3);
			AuthActivityDelegate activityDelegate = (AuthActivityDelegate) authDelegate;
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			ProviderData providerData = ProviderDataFactory.fromOptions(options);
			Activity activity = (Activity) activityDelegate.activity;
			// Without a user the reply is NO_CURRENT_USER; without an activity it is the warning's error.
			if (user == null) {
				result.send(new ReplyEnvelope(new FailureResult(new AuthException("NO_CURRENT_USER", "No user currently signed in.", null))));
			} else if (activity != null) {
				FirebaseAuth userAuth = AuthInstances.forApp(user.appName);
				TaskSource source = new TaskSource();
				TaskResult task;
				// When begin returns false, the task is created already failed with status 17057
				// mapped to an exception; otherwise the task is source's task, which completes
				// later.
				if (!userAuth.web.operations.begin(activity, source, userAuth, user)) {
					task = TaskResults.failed(ExceptionMapper.fromStatus(new Status(17057, null, null, null)));
				} else {
					// Runs before startActivity, so the store already holds this app and user when
					// the new activity is launched.
					IdpSessionStore.save(activity.getApplicationContext(), userAuth, user);
					// The action string is the only thing that separates this link flow from the
					// reauthenticate flow in case 0; both target GenericIdpActivity inside the
					// app's own package.
					Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_LINK");
					intent.setClass(activity, GenericIdpActivity.class);
					intent.setPackage(activity.getPackageName());
					// The provider extras built from the IntentOptions are copied onto the intent.
					intent.putExtras((Bundle) providerData.extras);
					activity.startActivity(intent);
					task = source.task;
				}
				// The failed task and the pending task both get the same completion handler, so
				// either way the reply takes one path.
				task.addOnCompleteListener(new TaskCompletionHandler(0, result));
			} else {
				AuthLogger.warn("Required value was null.");
				result.send(new ReplyEnvelope(new ErrorResult(new IllegalStateException("Required value was null."))));
			}
			return;
		}
		// Same checks in the same order as the default branch, but the credential goes to
		// linkWithCredential and completion uses a CompletionListener.
		case 11: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			Map credentialMap = (Map) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 1);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			Credential credential = CredentialParser.parse(credentialMap);
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				result.send(new ReplyEnvelope(failure));
			} else if (credential == null) {
				AuthException error = new AuthException("INVALID_CREDENTIAL",
						"The supplied auth credential is malformed, has expired or is not currently supported.",
						null);
				FailureResult failure = new FailureResult(error);
				result.send(new ReplyEnvelope(failure));
			} else {
				FirebaseAuth.getInstance(FirebaseAppRef.forName(user.appName)).linkWithCredential(user, credential)
						.addOnCompleteListener(new CompletionListener(28, result));
			}
			return;
		}
		// Runs AuthRunnable on the shared cached thread pool instead of the calling thread; the
		// reply comes from that runnable through result.
		case 10: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			// Unboxing throws a NullPointerException if the second argument is null.
			boolean forceRefresh = (Boolean) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 8);
			FlutterFirebasePlugin.cachedThreadPool.execute(new AuthRunnable(authArgs, result, forceRefresh));
			return;
		}
		// The third argument is optional: with null LinkArgs the continuation gets null settings.
		case 9: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			String newEmail = (String) args.get(1);
			LinkArgs linkArgs = (LinkArgs) args.get(2);
			ResultWrapper result = new ResultWrapper(reply, 6);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				result.send(new ReplyEnvelope(failure));
			} else {
				String appName = user.appName;
				TaskResult task;
				if (linkArgs == null) {
					// getAccessToken(user, false) runs first, and its result is chained on the main
					// executor into a TokenContinuation that carries the string argument.
					TaskResult tokenTask = FirebaseAuth.getInstance(FirebaseAppRef.forName(appName)).getAccessToken(user, false);
					TokenContinuation continuation = new TokenContinuation(user, newEmail, null, 25, false);
					task = tokenTask.continueWithTask(MainExecutors.executor, continuation);
				} else {
					// Copies LinkArgs into the builder field by field; url and handleCodeInApp are
					// always copied, optional strings only when non-null, so unset fields keep
					// whatever ActionCodeSettingsBuilder starts with.
					ActionCodeSettingsBuilder builder = new ActionCodeSettingsBuilder();
					builder.url = linkArgs.url;
					String dynamicLinkDomain = linkArgs.dynamicLinkDomain;
					if (dynamicLinkDomain != null) {
						builder.dynamicLinkDomain = dynamicLinkDomain;
					}
					String locale = linkArgs.locale;
					if (locale != null) {
						builder.locale = locale;
					}
					builder.handleCodeInApp = linkArgs.handleCodeInApp;
					String androidPackageName = linkArgs.androidPackageName;
					// installIfNotAvailable and minimumVersion are copied only together with a
					// package name; with a null package name they are dropped even if set.
					if (androidPackageName != null) {
						boolean installIfNotAvailable = linkArgs.installIfNotAvailable;
						String minimumVersion = linkArgs.minimumVersion;
						builder.androidPackageName = androidPackageName;
						builder.installIfNotAvailable = installIfNotAvailable;
						builder.minimumVersion = minimumVersion;
					}
					String iosBundleId = linkArgs.iosBundleId;
					if (iosBundleId != null) {
						builder.iosBundleId = iosBundleId;
					}
					ActionCodeSettings settings = new ActionCodeSettings(builder);
					TaskResult tokenTask = FirebaseAuth.getInstance(FirebaseAppRef.forName(appName)).getAccessToken(user, false);
					TokenContinuation continuation = new TokenContinuation(user, newEmail, settings, 25, false);
					task = tokenTask.continueWithTask(MainExecutors.executor, continuation);
				}
				task.addOnCompleteListener(new TaskCompletionHandler(4, result));
			}
			return;
		}
		// Applies a profile change in which each field is absent, cleared or set. Example:
		// hasDisplayName true with a null displayName sets clearDisplayName, while hasDisplayName
		// false leaves both display fields untouched.
		case 8: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			ProfileUpdateArgs profileArgs = (ProfileUpdateArgs) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 2);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				result.send(new ReplyEnvelope(failure));
			} else {
				ProfileUpdate profileUpdate = new ProfileUpdate();
				if (profileArgs.hasDisplayName) {
					String displayName = profileArgs.displayName;
					if (displayName == null) {
						profileUpdate.clearDisplayName = true;
					} else {
						profileUpdate.displayName = displayName;
					}
				}
				// A non-null photoUrl is parsed into photoUri; a null one leaves photoUri at the
				// null it got at the top of dispatch, which sets clearPhotoUrl.
				if (profileArgs.hasPhotoUrl) {
					String photoUrl = profileArgs.photoUrl;
					if (photoUrl != null) {
						photoUri = Uri.parse(photoUrl);
					}
					if (photoUri == null) {
						profileUpdate.clearPhotoUrl = true;
					} else {
						profileUpdate.photoUri = photoUri;
					}
				}
				// withUser receives the user and the reply target, along with a ResultCallback
				// holding the prepared update.
				AuthActivityDelegate.withUser(user, result, new ResultCallback(3, profileUpdate));
			}
			return;
		}
		// Accepts phone credentials only: a parsed credential of any other kind is treated like a
		// null parse and reported as INVALID_CREDENTIAL, and here parsing happens only after the
		// user check.
		case 7: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			Map credentialMap = (Map) args.get(1);
			// Replies through a ReplySender rather than a ResultWrapper, as cases 2 and 1 also do.
			ReplySender sender = new ReplySender(reply, 28);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				sender.send(new ReplyEnvelope(failure));
			} else {
				Credential credential = CredentialParser.parse(credentialMap);
				PhoneCredential phoneCredential;
				if (credential instanceof PhoneCredential) {
					phoneCredential = (PhoneCredential) credential;
				} else {
					phoneCredential = null;
				}
				if (phoneCredential == null) {
					AuthException error = new AuthException("INVALID_CREDENTIAL",
							"The supplied auth credential is malformed, has expired or is not currently supported.",
							null);
					FailureResult failure = new FailureResult(error);
					sender.send(new ReplyEnvelope(failure));
				} else {
					AuthActivityDelegate.withUser(user, sender, new ResultCallback(4, phoneCredential));
				}
			}
			return;
		}
		// Passes the result of getCurrentUser() straight to withUser with no null check in this
		// branch; cases 6 and 4 differ only in the UserStringAction mode, 0 here and 1 there.
		case 6: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			String newPassword = (String) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 4);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			AuthActivityDelegate.withUser(auth.getCurrentUser(), result, new UserStringAction(newPassword, 0));
			return;
		}
		// Takes only the AuthArgs, then builds a KindedAuthRequest(5, 0) bound to the user, with
		// AccountCallback as both listener and callback, and enqueues it on the instance's
		// dispatcher.
		case 5: {
			AuthArgs authArgs = (AuthArgs) ((List) message).get(0);
			ResultWrapper result = new ResultWrapper(reply, 5);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				result.send(new ReplyEnvelope(failure));
			} else {
				FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseAppRef.forName(user.appName));
				TaskDispatcher dispatcher = instance.dispatcher;
				AccountCallback callback = new AccountCallback(instance, user);
				AuthRequest request = new KindedAuthRequest(5, 0);
				request.user = user;
				request.listener = callback;
				request.setCallback(callback);
				dispatcher.enqueue(request).addOnCompleteListener(new TaskCompletionHandler(3, result));
			}
			return;
		}
		case 4: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			String newEmail = (String) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 7);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			AuthActivityDelegate.withUser(auth.getCurrentUser(), result, new UserStringAction(newEmail, 1));
			return;
		}
		case 3: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			String provider = (String) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 9);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				result.send(new ReplyEnvelope(failure));
			} else {
				ArgumentChecks.checkNotEmpty(provider);
				FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseAppRef.forName(user.appName));
				ArgumentChecks.checkNotEmpty(provider);
				TaskDispatcher dispatcher = instance.dispatcher;
				FirebaseAppRef app = instance.app;
				OperationCallback callback = new OperationCallback(instance, 0);
				ArgumentChecks.checkNotNull(app);
				ArgumentChecks.checkNotEmpty(provider);
				List providers = user.blockedProviders;
				TaskResult task;
				// Parsed as (providers != null && !contains) || isAnonymous(): a null provider list skips
				// the membership test, and a true isAnonymous() fails regardless. Example: providers
				// ["google.com"] with provider "phone" gives an already-failed task with status
				// 17016 carrying "phone".
				if (providers != null && !providers.contains(provider) || user.isAnonymous()) {
					task = TaskResults.failed(ExceptionMapper.fromStatus(new Status(17016, provider, null, null)));
				} else if (!provider.equals("password")) {
					ProviderRequest request = new ProviderRequest(2);
					ArgumentChecks.checkNotEmpty(provider, "provider cannot be null or empty");
					request.providerId = provider;
					request.appRef = app;
					request.user = user;
					request.listener = callback;
					request.setCallback(callback);
					task = dispatcher.enqueue(request);
				} else {
					AuthRequest request = new KindedAuthRequest(2, 2);
					request.appRef = app;
					request.user = user;
					request.listener = callback;
					request.setCallback(callback);
					task = dispatcher.enqueue(request);
				}
				task.addOnCompleteListener(new CompletionListener(29, result));
			}
			return;
		}
		// Same optional LinkArgs handling as case 9, without the string argument; with no LinkArgs
		// the chained step is a UserContinuation, and with them it is a TaskDispatcher built
		// around the settings.
		case 2: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			LinkArgs linkArgs = (LinkArgs) args.get(1);
			ReplySender sender = new ReplySender(reply, 27);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				sender.send(new ReplyEnvelope(failure));
			} else {
				String appName = user.appName;
				TaskResult task;
				if (linkArgs == null) {
					TaskResult tokenTask = FirebaseAuth.getInstance(FirebaseAppRef.forName(appName)).getAccessToken(user, false);
					UserContinuation continuation = new UserContinuation(16, user);
					task = tokenTask.continueWithTask(MainExecutors.executor, continuation);
				} else {
					ActionCodeSettingsBuilder builder = new ActionCodeSettingsBuilder();
					builder.url = linkArgs.url;
					String dynamicLinkDomain = linkArgs.dynamicLinkDomain;
					if (dynamicLinkDomain != null) {
						builder.dynamicLinkDomain = dynamicLinkDomain;
					}
					String locale = linkArgs.locale;
					if (locale != null) {
						builder.locale = locale;
					}
					builder.handleCodeInApp = linkArgs.handleCodeInApp;
					String androidPackageName = linkArgs.androidPackageName;
					if (androidPackageName != null) {
						boolean installIfNotAvailable = linkArgs.installIfNotAvailable;
						String minimumVersion = linkArgs.minimumVersion;
						builder.androidPackageName = androidPackageName;
						builder.installIfNotAvailable = installIfNotAvailable;
						builder.minimumVersion = minimumVersion;
					}
					String iosBundleId = linkArgs.iosBundleId;
					if (iosBundleId != null) {
						builder.iosBundleId = iosBundleId;
					}
					ActionCodeSettings settings = new ActionCodeSettings(builder);
					TaskResult tokenTask = FirebaseAuth.getInstance(FirebaseAppRef.forName(appName)).getAccessToken(user, false);
					TaskDispatcher continuation = new TaskDispatcher(user, 21, settings);
					task = tokenTask.continueWithTask(MainExecutors.executor, continuation);
				}
				task.addOnCompleteListener(new TaskCompletionHandler(1, sender));
			}
			return;
		}
		// Takes only the AuthArgs, calls reload() on the user, and hands the outcome to a TokenListener
		// that replies through sender.
		case 1: {
			AuthArgs authArgs = (AuthArgs) ((List) message).get(0);
			ReplySender sender = new ReplySender(reply, 29);
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			if (user == null) {
				AuthException error = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
				FailureResult failure = new FailureResult(error);
				sender.send(new ReplyEnvelope(failure));
			} else {
				user.reload().addOnCompleteListener(new TokenListener(sender, 23, user));
			}
			return;
		}
		// Mirrors case 12, but with the reauthenticate action and TaskCompletionHandler mode 2.
		case 0: {
			List args = (List) message;
			AuthArgs authArgs = (AuthArgs) args.get(0);
			IntentOptions options = (IntentOptions) args.get(1);
			ResultWrapper result = new ResultWrapper(reply, 10);
			AuthActivityDelegate activityDelegate = (AuthActivityDelegate) authDelegate;
			FirebaseAuth auth = AuthInstances.forApp(authArgs.appName);
			String tenantId = authArgs.tenantId;
			if (tenantId != null) {
				auth.setTenantId(tenantId);
			}
			FirebaseUser user = auth.getCurrentUser();
			ProviderData providerData = ProviderDataFactory.fromOptions(options);
			Activity activity = (Activity) activityDelegate.activity;
			if (user == null) {
				result.send(new ReplyEnvelope(new FailureResult(new AuthException("NO_CURRENT_USER", "No user currently signed in.", null))));
			} else if (activity != null) {
				FirebaseAuth userAuth = AuthInstances.forApp(user.appName);
				TaskSource source = new TaskSource();
				TaskResult task;
				if (!userAuth.web.operations.begin(activity, source, userAuth, user)) {
					task = TaskResults.failed(ExceptionMapper.fromStatus(new Status(17057, null, null, null)));
				} else {
					IdpSessionStore.save(activity.getApplicationContext(), userAuth, user);
					Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_REAUTHENTICATE");
					intent.setClass(activity, GenericIdpActivity.class);
					intent.setPackage(activity.getPackageName());
					intent.putExtras((Bundle) providerData.extras);
					activity.startActivity(intent);
					task = source.task;
				}
				task.addOnCompleteListener(new TaskCompletionHandler(2, result));
			} else {
				AuthLogger.warn("Required value was null.");
				result.send(new ReplyEnvelope(new ErrorResult(new IllegalStateException("Required value was null."))));
			}
			return;
		}
		}
	}
}
