/*
 * Plain block shared by the linear bearing and the linear casing, which differ only in the
 * DockingConnectorBlockEntity type supplied at construction.
 */
package com.galrovik.linearbearing.blocks;

import com.simibubi.create.foundation.block.IBE;

import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

// Блок каретки или кожуха линейного подшипника
public class LinearConnectorBlock extends Block implements IBE<DockingConnectorBlockEntity> {
    /**
     * Read through the supplier only when asked. ModBlocks builds these blocks during block
     * registration, before block-entity types are registered, so the type cannot be fetched in the
     * constructor.
     */
    private final Supplier<? extends BlockEntityType<? extends DockingConnectorBlockEntity>> type;

    public LinearConnectorBlock(Properties properties, Supplier<? extends BlockEntityType<? extends DockingConnectorBlockEntity>> type) {
        super(properties);
        this.type = type;
    }

    @Override
    public BlockEntityType<? extends DockingConnectorBlockEntity> getBlockEntityType() {
        return type.get();
    }
}
