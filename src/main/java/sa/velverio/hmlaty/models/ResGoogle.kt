package sa.velverio.hmlaty.models

/** Body of the topic-subscription reply; its content is not used. */
class ResGoogle
