/*
 * Runs as a coroutine body. invoke reads the content asset, parses it with protobuf's TextFormat
 * into a RuntimeSettings builder and posts the result to SettingsRepository.settings, or posts a
 * reason to LoadedContent.state. It never suspends and always returns Unit, so the coroutine ends
 * as soon as invoke returns; AppHost.awaitLoad waits on ContentManager.job for this. postValue
 * hands both results to the main thread, where observers such as MainActivity receive them.
 */
package shared.kit.content;

import android.content.Context;

import app.content.LoadedContent;
import app.core.settings.AppSettings;
import app.core.settings.SettingsRepository;

import com.briralix.generator.proto.AppSharedProto;
import com.google.protobuf.TextFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that loads the bundled content file (protobuf text format, message
 * RuntimeSettings) and publishes it through SettingsRepository.settings. When the file cannot be
 * read or parsed, the reason goes into LoadedContent.state instead.
 */
public final class ContentLoadTask
    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public static final String CONTENT_FILE = "content.textproto";
  public final Context context;

  public ContentLoadTask(Context context, Continuation<?> completion) {
    this.context = context;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    // try-with-resources closes the asset stream whether parsing succeeds or throws.
    try (InputStream input = this.context.getAssets().open(CONTENT_FILE)) {
      AppSharedProto.RuntimeSettings.Builder builder = AppSharedProto.RuntimeSettings.newBuilder();
      // merge reads the whole reader into the builder. A malformed file throws
      // TextFormat.ParseException, which extends IOException, so it lands in the catch below
      // together with the parser's message.
      TextFormat.merge(new InputStreamReader(input, StandardCharsets.UTF_8), builder);
      // postValue is used instead of setValue so this can run off the main thread; observers see
      // the value after the main looper runs it.
      SettingsRepository.settings.postValue(new AppSettings(builder.build()));
    } catch (IOException e) {
      // The reason is the file name followed by the exception's toString, which gives its class
      // name and message.
      LoadedContent.state.postValue("Cannot load " + CONTENT_FILE + ": " + e);
    }
    return Unit.INSTANCE;
  }
}
