package app.logging;

import ch.qos.logback.classic.LoggerContext;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ch.qos.logback.classic.joran.JoranConfigurator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands out SLF4J loggers keyed by a tag, and can reload the Logback configuration from a stream.
 */
public class LogUtil {
    /**
     * Entries are weak, so a logger that nothing else holds may be collected. getLogger then
     * fetches a fresh one and overwrites the entry. Threads share it, so it is a concurrent map.
     */
    private static Map<String, WeakReference<Logger>> loggerCache = new ConcurrentHashMap<String, WeakReference<Logger>>();

    /**
     * Tag rule: null gives DEFAULT_LOG_TAG, a String is used as the tag itself, and any other
     * object gives its class name, so all instances of a class share one logger.
     */
    public static Logger getLogger(Object obj) {
        String tag = "";
        if (obj == null) {
            tag = "DEFAULT_LOG_TAG";
        } else if (obj instanceof String) {
            tag = obj.toString();
        } else {
            tag = obj.getClass().getName();
        }
        Logger logger = null;
        if (loggerCache.containsKey(tag)) {
            WeakReference<Logger> ref = loggerCache.get(tag);
            logger =  ref.get();
        }

        if (logger == null) {
            logger =  LoggerFactory.getLogger(tag);
            WeakReference<Logger> ref = new WeakReference<Logger>(logger);
            loggerCache.put(tag, ref);
        }
        return logger;
    }

    // Resets the logging context and loads the configuration from the stream
    public static void configure(InputStream in) {
        // A null stream leaves the current configuration untouched.
        if (in == null) {
            return;
        }

        try {
            // The cast assumes Logback is the bound SLF4J backend; otherwise the
            // ClassCastException lands in the catch below.
            LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
            lc.reset();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(lc);
            configurator.doConfigure(in);
        } catch (Exception e) {
           // Configuration failures are printed, not thrown, so the caller carries on.
           e.printStackTrace();
        }
    }

    public static void debug(Object obj, String message) {
        getLogger(obj).debug(message);
    }

    public static void info(Object obj, String message) {
        getLogger(obj).info(message);
    }
}
