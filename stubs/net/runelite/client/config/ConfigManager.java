// Stand-in for the client's settings store: a settings interface is answered by a proxy that
// gives each @ConfigItem the value set for its group and key, else the item's default.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager
{
    /**
     * Values live only in this map, so nothing persists, unlike RuneLite's store.
     */
    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, Object value)
    {
        values.put(group + "." + key, String.valueOf(value));
    }

    public String getConfiguration(String group, String key)
    {
        return values.get(group + "." + key);
    }

    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        InvocationHandler handler = (proxy, method, args) ->
        {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            if (item == null)
            {
                return answerObjectMethod(proxy, method, args, group);
            }

            String value = getConfiguration(group, item.keyName());
            if (value == null)
            {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }

            return convert(value, method.getReturnType());
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object convert(String value, Class<?> type)
    {
        if (type == boolean.class)
        {
            return Boolean.parseBoolean(value);
        }
        if (type == int.class)
        {
            return Integer.parseInt(value);
        }
        if (type.isEnum())
        {
            return Enum.valueOf((Class<? extends Enum>) type, value);
        }
        return value;
    }

    private static Object answerObjectMethod(Object proxy, Method method, Object[] args, String group)
    {
        switch (method.getName())
        {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "Config(" + group + ")";
        }
    }
}
