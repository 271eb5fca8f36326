// Stand-in for the task framework's task description: higher priorities run first each tick; a
// blocking task that acts ends the tick's run; register puts the task on the event bus.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
    String name();

    int priority() default 0;

    boolean blocking() default false;

    boolean register() default false;
}
