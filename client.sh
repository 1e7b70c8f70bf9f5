#!/bin/sh
# Runs a stand-alone client against the running server (build it first with mvn package):
#   ./client.sh client.AdminClient <customerId>
#   ./client.sh client.AddProduct <name> <price>
#   ./client.sh topic.simple.SimpleTopicSubscriber
#   ./client.sh topic.simple.SimpleTopicPublisher <n>
# The JMS clients take their JNDI settings from src/main/client/jndi.properties;
# client.AdminClient reaches the beans through the server's EJB endpoint instead.
cd "$(dirname "$0")" || exit 1
if [ "$1" = client.AdminClient ]; then
  set -- -Djava.naming.factory.initial=org.apache.openejb.client.RemoteInitialContextFactory \
         -Djava.naming.provider.url=http://localhost:8080/order/ejb "$@"
fi
exec java -cp "src/main/client:$(cat target/classpath)" "$@"
