// Stand-in for Jade's IPluginConfig: nothing of it is read.
package snownee.jade.api.config;

public interface IPluginConfig {
}
