// Stand-in for the client's plug-in descriptor annotation.
package net.runelite.client.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks RuneLite's hidden, conflicts and developerPlugin elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PluginDescriptor
{
    String name();

    String description() default "";

    boolean enabledByDefault() default true;

    String[] tags() default {};
}
