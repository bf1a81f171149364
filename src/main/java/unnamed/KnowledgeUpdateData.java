package unnamed;

/**
 * The update data that comes with a knowledge-base update (NlgAbilityWrapper -> DeviceAbilityAdapter ->
 * DeviceNlgAbilityImpl -> DeviceNlgUtils.updateKnowledge); it is handed along and read by none of them, only the
 * request's JSON reaches the service. Used by its callers, with no members since none is called.
 */
public final class KnowledgeUpdateData {
}
