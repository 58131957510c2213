/*
 * Bundles many unrelated callback interfaces into one class: each instance stores a kind code and
 * a delegate object, and every callback casts the delegate to the type it needs before forwarding
 * to it. onValue and accept switch on kind, while the other callbacks assume one delegate type
 * whatever the kind, so an instance only works for the callbacks its creator pairs with that
 * delegate. onMethodCall serves four channel methods for password and block-store access and hands
 * asynchronous results back through new instances of this class, kinds 24 and 25, which later
 * arrive at onValue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import eu.zalnorel.messenger.MainActivity;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallbackAdapter implements Forwarder, ValueCallback, SampleConsumer, ItemMapper, SurfaceRequestHandler, FrameWriter, StateEventListener, TaskCompleteListener, TaskFailureListener, ZoomSuggestionOptions.ZoomCallback, MethodCallHandler, ReplyHandler, VoidMapper {
   // Selects which of the delegate behaviours this instance serves.
   public final int kind;
   public final Object delegate;

   /**
    * The controller argument is not stored; the instance gets kind 15 and the producer as
    * delegate, the shape setupSurface expects.
    */
   public MultiCallbackAdapter(ScannerController controller, TextureRegistry.SurfaceProducer producer) {
      this.kind = 15;
      this.delegate = producer;
   }

   public MultiCallbackAdapter(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public void onValue(Object t) {
      Object delegate = this.delegate;
      // Kind 24 is how blockStoreRead results arrive; kind 25, used by blockStoreSave, is not
      // listed and reaches ResultRelay.handle through the default branch.
      switch (this.kind) {
          case 5: {
              ResultRelay relay = (ResultRelay) delegate;
              MainActivity instance = MainActivity.instance;
              relay.handle(t);
              break;
          }
          case 16: {
              ((ValueHandler) delegate).handle(t);
              break;
          }
          case 17: {
              ((ObjectHandler) delegate).handle(t);
              break;
          }
          case 24: {
              ((KeyedResultRelay) delegate).handle(t);
              break;
          }
          default: {
              ((ResultRelay) delegate).handle(t);
              break;
          }
      }
   }

   @Override
   public void accept(Object value) {
      Object delegate = this.delegate;
      // Kind 28 treats the delegate as a SampleBuffer; any other kind forwards the sample
      // unchanged to a SampleHandler.
      switch (this.kind) {
          case 28: {
              SampleBuffer sampleStream = (SampleBuffer) delegate;
              TimedSample sample = (TimedSample) value;
              EncodedSample sampleHolder =
                  new EncodedSample(sample.timeUs, SampleCodec.encode(sample.data, sample.format));
              // Every encoded sample is queued in pending, but it is emitted only when startTimeUs
              // still holds the sentinel -9223372036854775807 or the sample ends at or after the
              // start; with start 1000 and end 900 it is queued but not emitted.
              sampleStream.pending.add(sampleHolder);
              if (sampleStream.startTimeUs == -9223372036854775807L || sample.endTimeUs >= sampleStream.startTimeUs) {
                  sampleStream.emit(sampleHolder);
              }
              break;
          }
          default: {
              ((SampleHandler) delegate).handle((TimedSample) value);
              break;
          }
      }
   }

   @Override
   public MappedItem apply(Object value) {
      ResultMapper delegate = (ResultMapper) this.delegate;
      return (MappedItem) delegate.map(value);
   }

   @Override
   public void forward(ForwardedValue value) {
      Forwarder listener = (Forwarder) this.delegate;
      listener.forward(value);
   }

   @Override
   public void setupSurface(SurfaceProviderRequest request) {
      TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) this.delegate;
      // getClass() forces a NullPointerException here if the request is null, before the producer
      // is touched.
      request.getClass();
      producer.setCallback(new SurfaceCallbackBridge(16, request));

      // The producer is sized from the request's resolution before getSurface() is called.
      Size bounds = request.resolution;
      producer.setSize(bounds.getWidth(), bounds.getHeight());

      Surface surface = producer.getSurface();
      surface.getClass();
      // Each call creates its own single-thread executor for the provideSurface callback, plus a
      // SurfaceReleaser bound to this surface; the executor is shut down once that callback ran.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      request.provideSurface(
          surface,
          executor,
          new SurfaceReleaser(1, surface).andThen(result -> executor.shutdown()));
   }

   @Override
   public void writeFrame(long timeUs, ByteReader frame) {
      FrameSink sink = (FrameSink) this.delegate;
      FrameOutput.write(timeUs, frame, sink.outputs);
   }

   /**
    * The send methods all encode the payload with PayloadEncoder and differ only in the wrapper
    * they send to the PayloadTarget delegate; the two wrapper variants with a string also
    * null-check the payload first.
    */
   public void sendPayload(Payload payload) {
      PayloadTarget delegate = (PayloadTarget) this.delegate;
      PayloadSender.send(PayloadEncoder.encode(payload), delegate);
   }

   public void sendPayloadWithDefault(Payload payload) {
      PayloadTarget delegate = (PayloadTarget) this.delegate;
      payload.getClass();
      PayloadSender.send(new DefaultedPayload(PayloadEncoder.encode(payload), ""), delegate);
   }

   public void sendPayloadTagged(Payload payload) {
      PayloadTarget delegate = (PayloadTarget) this.delegate;
      payload.getClass();
      PayloadSender.send(new TaggedPayload(PayloadEncoder.encode(payload), ""), delegate);
   }

   public void sendPayloadList(Payload payload, List items) {
      PayloadTarget delegate = (PayloadTarget) this.delegate;
      PayloadSender.send(new PayloadList(PayloadEncoder.encode(payload), PayloadEncoder.encodeList(items)), delegate);
   }

   @Override
   public void onComplete(Task task) {
      // Closes the scanner whenever the task completes; the task itself is only null-checked,
      // never inspected.
      BarcodeScanner scanner = (BarcodeScanner) this.delegate;
      task.getClass();
      scanner.close();
   }

   @Override
   public void onFailure(Exception e) {
      SingleArgFunction callback = (SingleArgFunction) this.delegate;
      String message = e.getLocalizedMessage();
      // Falls back to toString() when the exception has no localized message, so the callback
      // always receives text.
      callback.invoke(message == null ? e.toString() : message);
   }

   @Override
   public boolean setZoom(float value) {
      ScannerSession delegate = (ScannerSession) this.delegate;
      try {
         ScannerController controller = delegate.controller;
         controller.getClass();
         double ratio = value;
         CameraHandle camera = controller.camera;
         // No bound camera makes setZoom report false; once a camera exists it returns true, also
         // when no control is available and nothing is changed.
         if (camera == null) {
            throw new CameraUnavailableException();
         }
         CameraControlHandle control = camera.getCameraControl();
         if (control != null) {
            ((CameraControlImpl) control).setZoomRatio((float) ratio);
         }
         return true;
      } catch (CameraUnavailableException e) {
         return false;
      }
   }

   @Override
   public void handleKeyEventReply(Object response) {
      // The delegate is another MultiCallbackAdapter whose own delegate is the KeyEventReply that
      // gets completed.
      MultiCallbackAdapter delegate = (MultiCallbackAdapter) this.delegate;
      boolean handled = false;
      // A null response, or JSON without a readable handled boolean, completes the reply with
      // false; the JSON error is only logged.
      if(response != null)
      try {
          handled = ((JSONObject)response).getBoolean("handled");
      } catch (JSONException e) {
          Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
      }
      ((KeyEventReply) delegate.delegate).complete(handled);
   }

   @Override
   public Object applyVoid(Object value) {
      SingleArgFunction delegate = (SingleArgFunction) this.delegate;
      // The cast only succeeds when the delegate's result is null.
      return (Void) delegate.invoke(value);
   }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) throws PackageManager.NameNotFoundException {
        ApiDescriptor api = StoreClient.API;

        ChannelHost host = (ChannelHost) this.delegate;
        CredentialHub credentialHub = (CredentialHub) host.credentialHub;
        Context activity = (Activity) host.activity;

        call.getClass();
        String method = call.method;
        // A null method name skips the switch and ends in notImplemented().
        if (method != null) {
            int hashCode = method.hashCode();
            ApiOptions apiOptions = ApiOptionsDefaults.NO_OPTIONS;
            // Switching on hashCode() and confirming with equals() in each case means another name
            // with the same hash breaks out instead of running the wrong branch.
            switch (hashCode) {
                case -230063535: {
                    if (!method.equals("readPassword")) {
                        break;
                    }

                    // Both bundles carry the same allowed-user-id list, copied from
                    // EmptyValueSet.INSTANCE, which is also passed to PasswordQuery.
                    Bundle bundle = new Bundle();
                    EmptyValueSet noUserIds = EmptyValueSet.INSTANCE;
                    bundle.putStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS",
                            new ArrayList<>(noUserIds));
                    Bundle bundle1 = new Bundle();
                    bundle1.putStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS",
                            new ArrayList<>(noUserIds));
                    List options = ListUtil.listOf(new PasswordQuery(bundle, bundle1, noUserIds));

                    CredentialQuery getCredentialRequest = new CredentialQuery(options);
                    // The executor and the ReadCallback wrapping the reply go to the backend
                    // together, so the backend's result reaches the channel through ReadCallback.
                    Executor executor = ExecutorUtil.mainExecutor(activity);
                    executor.getClass();
                    MethodResult reply = (MethodResult) result;
                    ReadCallback callback = new ReadCallback(reply);
                    credentialHub.getClass();

                    CredentialBackend backend = BackendLocator.find(new BackendLocator(activity, 1), getCredentialRequest);
                    // Without a backend the request never starts and the callback gets a
                    // ReadException with code 2.
                    if (backend == null) {
                        callback.onError(new ReadException(
                                "getCredentialAsync no provider dependencies found - please ensure "
                                        + "the desired provider dependencies are added", 2));
                        return;
                    }
                    backend.onGetCredential(activity, getCredentialRequest, null, executor, callback);
                    return;
                }
                case -140339190: {
                    if (!method.equals("blockStoreRead")) {
                        break;
                    }

                    String key = (String) call.argument("key");
                    // A missing or empty key answers success(null) at once without building a
                    // client.
                    if (key != null && key.length() != 0) {
                        new ArrayList<>();
                        List keys = ListUtil.listOf(key);
                        StoreReadRequest request = new StoreReadRequest(keys, false);
                        ClientSettings settings = ClientSettings.DEFAULT;
                        ApiClient client = new StoreClient(activity, api, apiOptions, settings);
                        // The spec defines the task: required feature READ, the read action over
                        // the single-key request, no auto-resolve and method key 1668; it is then
                        // executed with 0 as its first argument.
                        TaskSpec spec = TaskSpec.builder();
                        spec.features = new ApiFeature[]{StoreFeatures.READ};
                        spec.action = new StoreReadAction(client, request, 8);
                        spec.autoResolve = false;
                        spec.methodKey = 1668;
                        TaskImpl task = client.execute(0, spec.build());

                        MethodResult reply = (MethodResult) result;
                        KeyedResultRelay callbackWrapper = new KeyedResultRelay(11, key, reply);
                        // Success reaches onValue of this kind-24 adapter, which hands the value
                        // to the KeyedResultRelay holding the key and reply; failures go to
                        // FailureRelay with code 6.
                        MultiCallbackAdapter wrapper = new MultiCallbackAdapter(24, callbackWrapper);
                        task.getClass();
                        task.addSuccessListener(CallbackExecutors.MAIN, wrapper);
                        task.addFailureListener(new FailureRelay(reply, 6));
                        return;
                    }
                    ((MethodResult) result).success(null);
                    return;
                }
                case -140312591: {
                    if (!method.equals("blockStoreSave")) {
                        break;
                    }

                    String key1 = (String) call.argument("key");
                    String value = (String) call.argument("words");
                    // Both key and words must be non-empty, otherwise the reply is success(false)
                    // and nothing is written.
                    if (key1 != null && key1.length() != 0 && value != null && value.length() != 0) {
                        ArgChecks.checkNotEmpty(key1, "key cannot be null or empty");
                        // The words are stored as bytes in CharsetConstants.DEFAULT, so a reader
                        // must decode them with the same charset.
                        byte[] bytes = value.getBytes(CharsetConstants.DEFAULT);
                        bytes.getClass();
                        StoreWriteRequest writeRequest = new StoreWriteRequest(key1, true, bytes);
                        ClientSettings settings = ClientSettings.DEFAULT;
                        ApiClient client = new StoreClient(activity, api, apiOptions, settings);
                        TaskSpec spec = TaskSpec.builder();
                        spec.features = new ApiFeature[]{StoreFeatures.WRITE, StoreFeatures.WRITE_SUPPORT};
                        spec.action = new StoreWriteAction(client, writeRequest, 14);
                        spec.methodKey = 1645;
                        spec.autoResolve = false;
                        TaskImpl saveTask = client.execute(1, spec.build());

                        MethodResult reply = (MethodResult) result;
                        ResultRelay saveCallbackWrapper = new ResultRelay(reply, 4);
                        // Kind 25 has no onValue case, so success goes through the default branch
                        // to ResultRelay.handle; failures use FailureRelay with code 7.
                        MultiCallbackAdapter wrapper = new MultiCallbackAdapter(25, saveCallbackWrapper);
                        saveTask.getClass();
                        saveTask.addSuccessListener(CallbackExecutors.MAIN, wrapper);
                        saveTask.addFailureListener(new FailureRelay(reply, 7));
                        return;
                    }
                    Boolean saved = Boolean.FALSE;
                    ((MethodResult) result).success(saved);
                    return;
                }
                case 1152586552: {
                    if (!method.equals("savePassword")) {
                        break;
                    }

                    String account = (String) call.argument("account");
                    String password = (String) call.argument("password");
                    // An empty or missing account or password answers success(false) without
                    // contacting a backend.
                    if (account != null && account.length() != 0 && password != null && password.length() != 0) {
                        PasswordEntry createPasswordRequest = new PasswordEntry(account, password);
                        Executor executor = ExecutorUtil.mainExecutor(activity);
                        executor.getClass();
                        MethodResult reply = (MethodResult) result;
                        SaveCallback saveCallback = new SaveCallback();
                        saveCallback.reply = reply;
                        credentialHub.getClass();
                        Context hubContext = credentialHub.context;

                        // The backend is looked up with the hub's context, while the activity is
                        // what gets checked for the watch feature and passed to
                        // onCreateCredential.
                        CredentialBackend backend = BackendLocator.find(new BackendLocator(hubContext, 1), createPasswordRequest);
                        if (backend == null) {
                            saveCallback.onError(new SaveException("createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added", 3));
                            return;
                        }
                        // The watch check runs only after a backend was found, so a watch without
                        // a backend reports code 3, not 5.
                        if (activity.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            saveCallback.onError(new SaveException("createCredential is not supported on this device", 5));
                            return;
                        }
                        backend.onCreateCredential(activity, createPasswordRequest, null, executor, saveCallback);
                        return;
                    }
                    Boolean saved = Boolean.FALSE;
                    ((MethodResult) result).success(saved);
                    return;
                }
                // Unknown names, hash matches whose equals() check failed and null method names
                // all end in notImplemented() after the switch.
                default:
                    break;
            }
        }
        ((MethodResult) result).notImplemented();
    }

   @Override
   public void onEvent(StateEvent event) {
      EventDispatcher delegate = (EventDispatcher) this.delegate;
      // pendingCount is raised under the dispatcher's lock, and dispatch() runs only after that
      // lock is released.
      synchronized(delegate.lock) {
         ++delegate.pendingCount;
      }

      delegate.dispatch(event);
   }
}
